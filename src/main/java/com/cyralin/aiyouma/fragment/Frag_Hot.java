package com.cyralin.aiyouma.fragment;

/**
 * One term page of the parenting feed (ParentingFragment): the articles of the term id in the
 * arguments ("id"), listed and paged as the recommend page lists its own.
 */
public class Frag_Hot extends Frag_HotRecommend {
}
