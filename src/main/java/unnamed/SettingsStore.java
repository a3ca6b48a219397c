package unnamed;

/** Held by MainActivity; no code of the app reads or serves it yet. */
public final class SettingsStore {
}
