/*
 * Keeps the supplied MultiHolder in a single final public field.
 */
package app.personalinfo;

import app.http.MultiHolder;

public final class PersonalInfoResponse {
    public final MultiHolder repository;

    public PersonalInfoResponse(MultiHolder res) {
        this.repository = res;
    }
}
