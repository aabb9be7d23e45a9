package app.intro;

/** The intro screen, as its view model holds it. */
public interface IntroView {
}
