package net.sylafen.api;

import java.util.ArrayList;
import java.util.List;

/** The answer to a listing request: whether it succeeded, and the listed items. */
public class GetAllResponse {
    private boolean success;
    private Result result;

    public boolean getSuccess() {
        return this.success;
    }

    public Result getResult() {
        // Never null: a missing result reads as an empty one.
        return this.result == null ? new Result() : this.result;
    }

    public static class Result {
        private List<HdvItem> entities = new ArrayList<>();

        public List<HdvItem> getEntities() {
            // A null list reads as a new empty list, which is not stored back.
            return this.entities == null ? new ArrayList<>() : this.entities;
        }
    }
}
