/*
 * Pairs an id and name with lists of moods and comments.
 */
package com.norvitor.benesse.model.family

import com.norvitor.benesse.model.Comment
import com.norvitor.benesse.model.Mood

data class MoodType(val id: Int, val name: String, val moods: List<Mood>, val comments: List<Comment>)
