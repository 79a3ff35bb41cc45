/*
 * Has no members beyond the implicit public constructor, so it carries no state or behaviour.
 */
package com.prilavel.payment.consumeproduct.ui;

public final class ProductConsumeUtil {
}
