/*
 * Empty CreationExtras key type with no members; instances compare by identity.
 */
package viewmodel;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelExtrasKey implements CreationExtras.Key {}
