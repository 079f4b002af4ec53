// Stand-in for Play services' ApiKey: names one API's connection.
package api;

public final class ApiKey {
    public final String name;

    public ApiKey(String name) {
        this.name = name;
    }
}
