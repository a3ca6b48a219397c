package unnamed;

/** ExoPlayer's SilenceSkippingAudioProcessor, the stage before the speed changer. */
public final class SilenceSkipper implements AudioStage {
}
