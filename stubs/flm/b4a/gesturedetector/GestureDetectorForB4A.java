// Stand-in for the B4A GestureDetector library (flm.b4a.gesturedetector): the project only creates it, so it holds nothing.
package flm.b4a.gesturedetector;

public class GestureDetectorForB4A {
}
