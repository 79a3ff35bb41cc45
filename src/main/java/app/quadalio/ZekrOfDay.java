/*
 * Fixed set of eleven entries, each pairing a short label string, a longer text string and a
 * numeric id. All fields are final, and the getters only return the values given in each
 * constant's declaration.
 */
package app.quadalio;

public enum ZekrOfDay {
    /**
     * Ids run from 1 to 11 in declaration order, so getId() equals ordinal() + 1 for every
     * constant. That holds only while new constants are appended with the next id.
     */
    ALLAH_AKBAR("\u0627\u0644\u0644\u0647 \u0627\u06a9\u0628\u0631",
            "\u0627\u0644\u0644\u0651\u064e\u0647\u064f \u0623\u064e\u0643\u0652\u0628\u064e\u0631\u064f", 1L),
    ESTAQFER_ALLAH("\u0627\u0633\u062a\u063a\u0641\u0631\u0627\u0644\u0644\u0647",
            "\u0623\u064e\u0633\u0652\u062a\u064e\u063a\u0652\u0641\u0650\u0631\u064f \u0627\u0644\u0644\u0651\u064e\u0647\u064e", 2L),
    YA_HAY_YA_QAYUM("\u06cc\u0627 \u062d\u06cc \u0648 \u06cc\u0627 \u0642\u06cc\u0648\u0645",
            "\u064a\u064e\u0627 \u062d\u064e\u064a\u0651\u064f \u0648\u064e\u064a\u064e\u0627 \u0642\u064e\u064a\u0651\u064f\u0648\u0645\u064f", 3L),
    SALAVAT("\u0635\u0644\u0648\u0627\u062a",
            "\u0627\u0644\u0644\u0651\u064e\u0647\u064f\u0645\u0651\u064e \u0635\u064e\u0644\u0651\u0650 \u0639\u064e\u0644\u064e\u0649 \u0645\u064f\u062d\u064e\u0645\u0651\u064e\u062f\u064d \u0648\u064e\u0622\u0644\u0650 \u0645\u064f\u062d\u064e\u0645\u0651\u064e\u062f\u064d", 4L),
    SATURDAY("\u0630\u06a9\u0631 \u0631\u0648\u0632 \u0634\u0646\u0628\u0647",
            "\u06cc\u0627 \u0631\u064e\u0628\u0651\u064e \u0627\u0644\u0652\u0639\u0627\u0644\u064e\u0645\u06cc\u0646", 5L),
    SUNDAY("\u0630\u06a9\u0631 \u0631\u0648\u0632 \u06cc\u06a9\u0634\u0646\u0628\u0647",
            "\u06cc\u0627 \u0630\u064e\u0627\u0644\u062c\u064e\u0644\u0627\u0644\u0650 \u0648\u064e \u0627\u0652\u0644\u0627\u0650\u06a9\u0652\u0631\u0627\u0645", 6L),
    MONDAY("\u0630\u06a9\u0631 \u0631\u0648\u0632 \u062f\u0648\u0634\u0646\u0628\u0647",
            "\u06cc\u0627 \u0642\u0627\u0636\u06cc\u064e \u0627\u0644\u062d\u0627\u062c\u0627\u062a", 7L),
    THURSDAY("\u0630\u06a9\u0631 \u0631\u0648\u0632 \u0633\u0647 \u0634\u0646\u0628\u0647",
            "\u06cc\u0627 \u0623\u064e\u0631\u0652\u062d\u064e\u0645\u064e \u0627\u0644\u0631\u0651\u0627\u062d\u0650\u0645\u06cc\u0646", 8L),
    WEDNESDAY("\u0630\u06a9\u0631 \u0631\u0648\u0632 \u0686\u0647\u0627\u0631\u0634\u0646\u0628\u0647",
            "\u06cc\u0627 \u062d\u064e\u06cc\u064f\u0651 \u06cc\u0627 \u0642\u064e\u06cc\u0651\u0648\u0645\u064f", 9L),
    TUESDAY("\u0630\u06a9\u0631 \u0631\u0648\u0632 \u067e\u0646\u062c\u0634\u0646\u0628\u0647",
            "\u0644\u0627 \u0625\u0650\u0644\u0647\u064e \u0625\u0650\u0644\u064e\u0651\u0627 \u0627\u0644\u0644\u0651\u0647\u064f \u0627\u0644\u0645\u064e\u0644\u0650\u06a9\u064f \u0627\u0644\u062d\u0642\u0651\u064f \u0627\u0644\u0645\u064f\u0628\u06cc\u0646", 10L),
    FRIDAY("\u0630\u06a9\u0631 \u0631\u0648\u0632 \u062c\u0645\u0639\u0647",
            "\u0627\u0644\u0651\u0644\u0647\u064f\u0645\u064e\u0651 \u0635\u064e\u0644\u0650\u0651 \u0639\u064e\u0644\u064e\u06cc \u0645\u064f\u062d\u064e\u0645\u064e\u0651\u062f\u064d \u0648\u064e\u0622\u0644\u0650 \u0645\u064f\u062d\u064e\u0645\u064e\u0651\u062f\u064d \u0648 \u0639\u062c\u0644 \u0641\u0631\u062c\u0647\u0645", 11L);

    /**
     * Holds the first constructor argument, which the constructor receives as title; getZekr
     * returns it.
     */
    private final String zekr;
    /**
     * Holds the second constructor argument, which the constructor receives as name; getText
     * returns it.
     */
    private final String text;
    /**
     * Unique among the constants as declared, but the language does not enforce this, so a
     * repeated id would still compile.
     */
    private final long id;

    /**
     * The parameter names differ from the fields they fill: title goes into zekr and name goes
     * into text.
     */
    ZekrOfDay(String title, String name, long id) {
        this.zekr = title;
        this.text = name;
        this.id = id;
    }

    /**
     * Unlike ordinal(), this value stays the same if the constants are reordered.
     */
    public final long getId() {
        return id;
    }

    public final String getText() {
        return text;
    }

    public final String getZekr() {
        return zekr;
    }
}
