package unnamed;

/** emoji2's MetadataRepoLoaderCallback: gets the loaded font or the failure. */
public abstract class we2 {
    /** The emoji font has loaded. */
    public abstract void f(Object font);

    /** Loading failed. */
    public abstract void g(Throwable throwable);
}
