package app.menu.item;

public final class MenuItemVariant extends MenuItem2 {
    public MenuItemVariant(int variant) {
        // Variants 2 and 3 pass a null title and icon; any value other than 1, 2 or 3 takes the
        // last branch of each choice.
        super(variant == 1 ? Integer.valueOf(2131887473) :
                        (variant == 2 || variant == 3) ? null : Integer.valueOf(2131887474),
                variant == 1 ? Integer.valueOf(2131231718) :
                        (variant == 2 || variant == 3) ? null : Integer.valueOf(2131231721),
                variant == 1 ? 2131230922 :
                        variant == 2 ? 2131231659 :
                                variant == 3 ? 2131230925 :
                                        2131230923);
    }
}
