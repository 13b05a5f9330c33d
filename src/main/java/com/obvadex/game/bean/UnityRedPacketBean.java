package com.obvadex.game.bean;

/**
 * The red packet offered in the game: its id (sent back to claim it) and its gold.
 */
public class UnityRedPacketBean {

    public int id;

    public int value;
}
