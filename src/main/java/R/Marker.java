/*
 * Holds a marker that either carries a name and prints it in angle brackets, or has no name and
 * prints in the default object form.
 */
package R;

public final class Marker {
    public String name;
    public final int kind;

    public Marker(String str) {
        kind = 0;
        this.name = str;
    }

    public Marker() {
        kind = 1;
    }

    @Override // java.lang.Object
    public String toString() {
        switch (kind) {
            case 0:
                return '<' + this.name + '>';
            default:
                return super.toString();
        }
    }
}
