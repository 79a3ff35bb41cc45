package uistate;

import app.render.model.StructPagePart;

/**
 * A long-pressed part of the reader: the part, its share text (Arabic, newline, translation) and the
 * page title.
 */
public final class DoaLongPressUiState {
    public final StructPagePart pagePart;
    public final String shareText;
    public final String title;

    public DoaLongPressUiState(StructPagePart pagePart, String shareText, String title) {
        this.pagePart = pagePart;
        this.shareText = shareText;
        this.title = title;
    }
}
