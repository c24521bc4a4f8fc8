// Stand-in for B4A's B4AActivity: the marker interface of a B4A activity.
package anywheresoftware.b4a;

public interface B4AActivity {
}
