package media;

/** Stand-in for the ad SDK progress parameters, which cannot be had here: a type only, as the code only passes it on. */
public class ProgressParams {
}
