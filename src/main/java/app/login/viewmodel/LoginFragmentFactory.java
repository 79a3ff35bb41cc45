/*
 * Builds a LoginFragment whose arguments Bundle holds the auth flags, the serialized auth type and
 * four strings copied from the GetUrlRequest.
 */
package app.login.viewmodel;

import android.os.Bundle;

import app.navigation3.DeepLinkTarget;

import com.prilavel.payment.login.ui.login.LoginFragment;
import com.prilavel.payment.main.data.model.GetUrlRequest;

import kotlin.jvm.internal.Intrinsics;

public final class LoginFragmentFactory {
    /**
     * authType and getUrlRequest must be non-null or the call throws before any fragment is made;
     * unauthorizedMessage may be null.
     */
    public static LoginFragment createLoginFragment(boolean authChange, DeepLinkTarget authType, String unauthorizedMessage, boolean isFromProfile, GetUrlRequest getUrlRequest) {
        Intrinsics.checkNotNullParameter(authType, "authType");
        Intrinsics.checkNotNullParameter(getUrlRequest, "getUrlRequest");
        LoginFragment loginFragment = new LoginFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("auth_change_key", authChange);
        bundle.putBoolean("IS_FROM_PROFILE_KEY", isFromProfile);
        bundle.putSerializable("auth_type_key", authType);
        bundle.putString("gift_id_key", getUrlRequest.getGiftId());
        bundle.putString("product_id_key", getUrlRequest.getProductCode());
        bundle.putString("discount_code_key", getUrlRequest.getDiscountCode());
        bundle.putString("meta_data_key", getUrlRequest.getData());
        // The unauthorized message is stored only when it is non-null and non-empty, so for null
        // or "" the "key_msg_unauthorized" key is absent from the bundle rather than holding an
        // empty value.
        if (unauthorizedMessage != null && unauthorizedMessage.length() != 0) {
            bundle.putString("key_msg_unauthorized", unauthorizedMessage);
        }
        loginFragment.setArguments(bundle);
        return loginFragment;
    }
}
