// Stand-in (stubs/) for android-gif-drawable, which is native only: told when a GifDrawable
// finishes a loop.
package pl.droidsonroids.gif;

public interface AnimationListener {

    /** loopNumber is the 0-based number of the loop that completed. */
    void onAnimationCompleted(int loopNumber);
}
