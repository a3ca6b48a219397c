package unnamed;

/** Supplies the media source factory of one content type. */
public interface FactorySupplier {
}
