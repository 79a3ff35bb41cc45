/*
 * Coroutine body that registers the fragment's observers, calling its twelve setup methods in a
 * fixed order: connection, message, connection error, state, city, phone, user name, education,
 * gender, birth date, loading and data-sent, then completes. It has no suspension point, so all
 * registrations finish within one invokeSuspend call.
 */
package personalinfo;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import com.prilavel.personalInfo.ui.PersonalInfoFragment;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SetupObserversCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PersonalInfoFragment fragment;

    public SetupObserversCoroutine(PersonalInfoFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Each call runs a new instance built by create, starting from Unit.
        return ((SetupObserversCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new SetupObserversCoroutine(fragment, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failure result passed in is rethrown before any observer is set.
        ResultKt.throwOnFailure(result);
        fragment.setupInternetConnectionObserver();
        fragment.setupMessageObserver();
        fragment.setupInternetErrorMessageObserver();
        fragment.setupStateObserver();
        fragment.setupCityObserver();
        fragment.setupPhoneNumberObserver();
        fragment.setupUserNameObserver();
        fragment.setupEducationObserver();
        fragment.setupGenderObserver();
        fragment.setupBirthDateObserver();
        fragment.setupIsLoadingObserver();
        fragment.setupIsDataSendToServer();
        return Unit.INSTANCE;
    }
}
