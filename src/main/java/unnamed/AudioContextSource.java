package unnamed;

/** Where an AudioDeviceState's audio context comes from. */
public interface AudioContextSource {
}
