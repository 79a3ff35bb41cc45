/*
 * Holds the MultiHolder given at construction in a final field.
 */
package app.personalinfo;

import app.http.MultiHolder;

public final class PersonalInfoRequest {
    public final MultiHolder repository;

    public PersonalInfoRequest(MultiHolder info) {
        this.repository = info;
    }
}
