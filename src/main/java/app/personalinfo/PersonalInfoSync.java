/*
 * Wraps a MultiHolder payload that cannot be replaced after construction.
 */
package app.personalinfo;

import app.http.MultiHolder;

public final class PersonalInfoSync {
    public final MultiHolder repository;

    public PersonalInfoSync(MultiHolder payload) {
        this.repository = payload;
    }
}
