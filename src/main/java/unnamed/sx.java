package unnamed;

/** ExoPlayer's DefaultAnalyticsCollector: its queue tracker d and player g. */
public final class sx {
    public final rh2 d;
    public yf1 g;

    public sx(rh2 d) {
        this.d = d;
    }
}
