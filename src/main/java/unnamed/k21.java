package unnamed;

/** ExoPlayer's MediaPeriodId: a media period named by the uid of its period in the timeline. */
public final class k21 {
    public final Object a;

    public k21(Object periodUid) {
        this.a = periodUid;
    }
}
