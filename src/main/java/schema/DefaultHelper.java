package schema;

/** The database class's companion object; nothing reads members of it. */
public final class DefaultHelper {
}
