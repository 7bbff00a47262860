package server;

/**
 * One part of the stand-in backend: registers its handlers (and seeds what it needs) on a Backend.
 * Every area is listed once in {@link Backend#areas()}.
 */
public interface Area {
    void register(Backend b);
}
