// Stand-in for the kduck framework's response body, written as {"data": ...}.
package com.belvefen.kduck.web.json;

public class JsonObject {

    private final Object data;

    public JsonObject(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
