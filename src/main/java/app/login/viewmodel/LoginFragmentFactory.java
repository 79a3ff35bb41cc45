package app.login.viewmodel;

import android.os.Bundle;

import app.navigation3.DeepLinkTarget;

import com.prilavel.payment.login.ui.login.LoginFragment;
import com.prilavel.payment.main.data.model.GetUrlRequest;

import kotlin.jvm.internal.Intrinsics;

public final class LoginFragmentFactory {
    /**
     * authType and getUrlRequest are required. The four request fields are copied as they are,
     * null included. The unauthorized message key is set only for a non-empty string, so its
     * absence means no message.
     */
    public static LoginFragment createLoginFragment(boolean z, DeepLinkTarget authType, String str, boolean z2, GetUrlRequest getUrlRequest) {
        Intrinsics.checkNotNullParameter(authType, "authType");
        Intrinsics.checkNotNullParameter(getUrlRequest, "getUrlRequest");
        LoginFragment loginFragment = new LoginFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("auth_change_key", z);
        bundle.putBoolean("IS_FROM_PROFILE_KEY", z2);
        bundle.putSerializable("auth_type_key", authType);
        bundle.putString("gift_id_key", getUrlRequest.getGiftId());
        bundle.putString("product_id_key", getUrlRequest.getProductCode());
        bundle.putString("discount_code_key", getUrlRequest.getDiscountCode());
        bundle.putString("meta_data_key", getUrlRequest.getData());
        if (str != null && str.length() != 0) {
            bundle.putString("key_msg_unauthorized", str);
        }
        loginFragment.setArguments(bundle);
        return loginFragment;
    }
}
