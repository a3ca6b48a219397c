package unnamed;

public final class ItemList extends tk5 {
    public static final int ITEMS_FIELD_NUMBER = 1;
    private static volatile vl5 PARSER;
    private static final ItemList DEFAULT_INSTANCE = new ItemList();
    private al5 items = yl5.e;

    static {
        tk5.t(ItemList.class, DEFAULT_INSTANCE);
    }

    public static ItemListBuilder newBuilder() {
        return (ItemListBuilder) DEFAULT_INSTANCE.q();
    }

    public final void addItem(Item value) {
        al5 current = this.items;
        // 列表不可变时先复制出容量翻倍的可变副本。
        if (!((vj5) current).a) {
            int size = current.size();
            this.items = current.I(size + size);
        }
        this.items.add(value);
    }

    @Override
    public final Object v(int i, tk5 arg1) {
        int temp = Strings.methodOrdinal(i);
        switch (temp) {
        case 0:
            return (byte) 1;
        case 2:
            return new zl5(
                    DEFAULT_INSTANCE,
                    "",
                    new Object[] {
                        "",
                        Item.class,
                    });
        case 3:
            return new ItemList();
        case 4:
            return new ItemListBuilder(DEFAULT_INSTANCE);
        case 5:
            return DEFAULT_INSTANCE;
        case 6:
            vl5 parser = PARSER;
            if (parser == null) {
                synchronized (ItemList.class) {
                    parser = PARSER;

                    if (parser == null) {
                        parser = new sk5(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }
            return parser;
        default:
            throw null;
        }
    }
}
