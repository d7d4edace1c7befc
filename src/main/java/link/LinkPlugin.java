package link;

import android.content.Context;

import io.noties.markwon.MarkwonPlugin;
import io.noties.markwon.linkify.LinkifyPlugin;

import markdown.MarkdownRenderer;

/** Bare URLs, e-mail addresses and phone numbers made links (Markwon's LinkifyPlugin). */
public final class LinkPlugin implements MarkdownRenderer.Plugin {
    public static LinkPlugin create(Context context) {
        return new LinkPlugin();
    }

    @Override
    public MarkwonPlugin toMarkwon(Context context) {
        return LinkifyPlugin.create();
    }
}
