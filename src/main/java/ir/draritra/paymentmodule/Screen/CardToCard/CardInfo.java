package ir.draritra.paymentmodule.Screen.CardToCard;

public final class CardInfo {
        @c.b_2(a="IssuerBIN")
        String issuerBin;
        @c.b_2(a="TwoStepVerification")
        boolean twoStepVerification;

        public CardInfo() {
        }

        public CardInfo(String issuerBin, boolean twoStepVerification) {
            this.issuerBin = issuerBin;
            this.twoStepVerification = twoStepVerification;
        }
    }
