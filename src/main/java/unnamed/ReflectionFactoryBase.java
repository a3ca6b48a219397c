package unnamed;

/** The reflection factory used when kotlin-reflect is absent: references reflect as themselves. */
public class ReflectionFactoryBase {
}
