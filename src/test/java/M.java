/** A class whose name is one character long, with a sharedManager (XAUtilTest). */
public class M {
    /**
     * Builds a new instance on every call, so callers share no state.
     */
    public static M sharedManager() { return new M(); }
}
