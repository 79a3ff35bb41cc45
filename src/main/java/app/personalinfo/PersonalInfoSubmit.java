/*
 * Stores one MultiHolder, fixed at construction, for later access.
 */
package app.personalinfo;

import app.http.MultiHolder;

public final class PersonalInfoSubmit {
    public final MultiHolder repository;

    public PersonalInfoSubmit(MultiHolder info) {
        this.repository = info;
    }
}
