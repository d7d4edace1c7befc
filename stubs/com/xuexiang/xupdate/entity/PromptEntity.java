package com.xuexiang.xupdate.entity;

/**
 * Stand-in for XUpdate's PromptEntity (XUpdate is not served by any registry): the look of the update
 * prompt. The app's prompter draws its own dialog, so it carries nothing.
 */
public class PromptEntity {
}
