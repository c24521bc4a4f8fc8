// Stand-in for B4A's B4AClass: the base of a class module, which holds its own BA.
package anywheresoftware.b4a;

public interface B4AClass {
    abstract class ImplB4AClass implements B4AClass {
        protected BA ba;
    }
}
