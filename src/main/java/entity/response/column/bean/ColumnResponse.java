/*
 * Parses the reply eagerly into Data, which keeps each column as a raw JSONObject.
 */
package entity.response.column.bean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The column server's reply: {"data":{"cols":[...]}}; each column is kept as the server sent it. */
public class ColumnResponse {
    private final Data data;

    public ColumnResponse(JSONObject json) {
        JSONObject body = json.optJSONObject("data");
        // A missing "data" field, or one that is not an object, leaves data null.
        data = body == null ? null : new Data(body);
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private final List<JSONObject> cols;

        Data(JSONObject json) {
            JSONArray array = json.optJSONArray("cols");
            // A missing "cols" array gives a null list, not an empty one; an empty array gives an
            // empty list.
            cols = array == null ? null : new ArrayList<>();
            for (int i = 0; array != null && i < array.length(); i++) {
                // optJSONObject gives null for elements that are not objects, so the list may hold
                // nulls.
                cols.add(array.optJSONObject(i));
            }
        }

        public List<JSONObject> getCols() {
            return cols;
        }
    }
}
