// Stand-in for B4A's core List (anywheresoftware.b4a.objects.collections.List): a wrapper over java.util.ArrayList.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;

public class List {
    private java.util.List<Object> list;

    public void Initialize() {
        list = new ArrayList<>();
    }

    public boolean IsInitialized() {
        return list != null;
    }

    public void Add(Object item) {
        list.add(item);
    }

    public Object Get(int index) {
        return list.get(index);
    }

    public int getSize() {
        return list.size();
    }

    public java.util.List<Object> getObject() {
        return list;
    }
}
