package com.sytera.angrygrantoss_prem.enemies;

public class Police {
}
