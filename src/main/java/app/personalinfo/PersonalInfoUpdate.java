/*
 * Carries one MultiHolder, set once by the constructor and exposed publicly.
 */
package app.personalinfo;

import app.http.MultiHolder;

public final class PersonalInfoUpdate {
    public final MultiHolder repository;

    public PersonalInfoUpdate(MultiHolder info) {
        this.repository = info;
    }
}
