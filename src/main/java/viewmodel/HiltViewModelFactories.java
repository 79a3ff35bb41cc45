/*
 * Builds a HiltViewModelFactory for an activity or a fragment from the activity-level component
 * reached through an entry point. Both paths pass the same three parts: the component's view-model
 * factory map, the caller's delegate factory, and a DownloadConfirmDialog built from the singleton
 * and retained components.
 */
package viewmodel;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityComponent;
import app.di.FragmentComponent;

import app.fcm.DownloadConfirmDialog;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import extras.ApplicationValidator;

import java.util.Objects;

public abstract class HiltViewModelFactories {

    public static HiltViewModelFactory createForActivity(
            ComponentActivity componentActivity, ViewModelProvider.Factory factory) {
        ActivityComponent activityComponent =
                (ActivityComponent)
                        ApplicationValidator.getEntryPoint(
                                ActivityEntryPoint.class, componentActivity);
        // requireNonNull throws a NullPointerException for a null delegate factory before the
        // factory is built.
        return new HiltViewModelFactory(
                activityComponent.getViewModelFactoryMap(),
                Objects.requireNonNull(factory),
                new DownloadConfirmDialog(
                        activityComponent.singletonComponent,
                        activityComponent.retainedComponent));
    }

    public static HiltViewModelFactory createForFragment(
            Fragment fragment, ViewModelProvider.Factory factory) {
        // The activity component is read from the FragmentComponent returned for the fragment's
        // entry point, so the fragment path uses the same ActivityComponent fields as the activity
        // path.
        ActivityComponent activityComponent =
                ((FragmentComponent)
                        ApplicationValidator.getEntryPoint(
                                FragmentEntryPoint.class, fragment)).activityComponent;
        return new HiltViewModelFactory(
                activityComponent.getViewModelFactoryMap(),
                Objects.requireNonNull(factory),
                new DownloadConfirmDialog(
                        activityComponent.singletonComponent,
                        activityComponent.retainedComponent));
    }
}
