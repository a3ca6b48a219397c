/*
 * Builds ItemList messages starting from the default instance it is given.
 */
package unnamed;

public final class ItemListBuilder extends ProtoBuilder {
    public ItemListBuilder(ItemList defaultInstance) {
        super(defaultInstance);
    }
}
