package unnamed;

/** emoji2's MetadataRepoLoaderCallback: gets the loaded font or the failure. */
public abstract class MetadataRepoLoaderCallback {
    /** The emoji font has loaded. */
    public abstract void onLoaded(Object font);

    /** Loading failed. */
    public abstract void onFailed(Throwable throwable);
}
