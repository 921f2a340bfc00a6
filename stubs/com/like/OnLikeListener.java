/*
 * Stand-in for the like-button library's listener (package com.like, not served in the
 * registries reached here).
 */
package com.like;

public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
