package unnamed;

/** ExoPlayer's DataSource.Factory, which the streaming factories are built with. */
public interface DataSourceProvider {
}
