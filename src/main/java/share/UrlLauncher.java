/*
 * Implementations hold their url and open it when launch() is called.
 */
package share;

/** Something that opens a url it was given. */
public interface UrlLauncher {
    void launch();
}
