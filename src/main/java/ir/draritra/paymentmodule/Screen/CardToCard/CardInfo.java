/*
 * Gson maps the IssuerBIN and TwoStepVerification JSON keys onto these fields; when a key is
 * absent the field keeps its default, null or false.
 */
package ir.draritra.paymentmodule.Screen.CardToCard;

public final class CardInfo {
        @com.google.gson.annotations.SerializedName("IssuerBIN")
        String issuerBin;
        @com.google.gson.annotations.SerializedName("TwoStepVerification")
        boolean twoStepVerification;

        public CardInfo() {
        }

        public CardInfo(String issuerBin, boolean twoStepVerification) {
            this.issuerBin = issuerBin;
            this.twoStepVerification = twoStepVerification;
        }
    }
