package app.di;

import component.ViewModelComponentProvider;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

/**
 * Declares no members; it only combines the two interfaces.
 */
public abstract class HiltViewModelFactoryBase implements HiltViewModelFactory.b_2, ViewModelComponentProvider {

}
