/*
 * Immutable holder of one invite user id, fixed at construction and exposed by a getter.
 */
package com.melmeto.melmeto.bean;

public final class CompleteInviteBody {
    private final int invite_user_id;

    public CompleteInviteBody(int invite_user_id) {
        this.invite_user_id = invite_user_id;
    }

    public final int getInvite_user_id() {
        return invite_user_id;
    }
}
