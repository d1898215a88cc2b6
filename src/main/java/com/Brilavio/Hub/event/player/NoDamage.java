/*
 * Cancels damage to players in the hub world, deciding per damage cause from config switches. Void
 * damage and drowning each have their own switch, Player.Disable-Void-Damage and
 * Player.Disable-Drowning. Every other cause named in the handler is governed by
 * Player.Disable-Damage. Damage to non-players, damage outside the hub world and causes not named
 * in the handler always go through.
 */
package com.Brilavio.Hub.event.player;

import com.Brilavio.Hub.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class NoDamage implements Listener {

    private Main plugin;

    public NoDamage (Main pl){
        this.plugin = pl;
    }

    @EventHandler
    public void entitydmg(EntityDamageEvent e){
        if(e.getEntity() instanceof Player){
            Player p = (Player) e.getEntity();
            // The hub check is a substring test on the HubWorld string, not an equality: with
            // HubWorld set to 'hub,lobby', a player in world 'hub' or world 'lobby' matches, and
            // so would a player in a world named 'ub'. If the HubWorld key is missing, the handler
            // does nothing.
            if(this.plugin.getConfig().getString("HubWorld") != null && this.plugin.getConfig().getString("HubWorld").contains(p.getWorld().getName())){

                // The checks are separate ifs, not else-ifs, but a damage event has a single
                // cause, so at most one of them fires. None of them ever sets cancelled to false,
                // so an event another listener already cancelled stays cancelled.
                if(e.getCause().equals(EntityDamageEvent.DamageCause.VOID) && this.plugin.getConfig().getBoolean("Player.Disable-Void-Damage")){
                    e.setCancelled(true);
                }
                // Fall damage has no key of its own and follows the general Player.Disable-Damage
                // switch, so turning that switch on also removes fall damage in the hub.
                if (e.getCause().equals(EntityDamageEvent.DamageCause.FALL) && this.plugin.getConfig().getBoolean("Player.Disable-Damage")){
                    e.setCancelled(true);
                }
                if (e.getCause().equals(EntityDamageEvent.DamageCause.DROWNING) && this.plugin.getConfig().getBoolean("Player.Disable-Drowning")){
                    e.setCancelled(true);
                }
                if (e.getCause().equals(EntityDamageEvent.DamageCause.ENTITY_EXPLOSION) && this.plugin.getConfig().getBoolean("Player.Disable-Damage")){
                    e.setCancelled(true);
                }
                if (e.getCause().equals(EntityDamageEvent.DamageCause.LAVA) && this.plugin.getConfig().getBoolean("Player.Disable-Damage")){
                    e.setCancelled(true);
                }
                if (e.getCause().equals(EntityDamageEvent.DamageCause.WITHER) && this.plugin.getConfig().getBoolean("Player.Disable-Damage")){
                    e.setCancelled(true);
                }
                if (e.getCause().equals(EntityDamageEvent.DamageCause.POISON) && this.plugin.getConfig().getBoolean("Player.Disable-Damage")){
                    e.setCancelled(true);
                }
                if (e.getCause().equals(EntityDamageEvent.DamageCause.THORNS) && this.plugin.getConfig().getBoolean("Player.Disable-Damage")){
                    e.setCancelled(true);
                }
                // Both fire causes share one switch, so a hub player takes no damage either while
                // standing in flames or while still burning after stepping out.
                if ((e.getCause().equals(EntityDamageEvent.DamageCause.FIRE_TICK) || e.getCause().equals(EntityDamageEvent.DamageCause.FIRE)) && this.plugin.getConfig().getBoolean("Player.Disable-Damage")){
                    e.setCancelled(true);
                }
                if (e.getCause().equals(EntityDamageEvent.DamageCause.FALLING_BLOCK) && this.plugin.getConfig().getBoolean("Player.Disable-Damage")){
                    e.setCancelled(true);
                }
                if (e.getCause().equals(EntityDamageEvent.DamageCause.BLOCK_EXPLOSION) && this.plugin.getConfig().getBoolean("Player.Disable-Damage")){
                    e.setCancelled(true);
                }
                if (e.getCause().equals(EntityDamageEvent.DamageCause.SUICIDE) && this.plugin.getConfig().getBoolean("Player.Disable-Damage")){
                    e.setCancelled(true);
                }
                if (e.getCause().equals(EntityDamageEvent.DamageCause.PROJECTILE) && this.plugin.getConfig().getBoolean("Player.Disable-Damage")){
                    e.setCancelled(true);
                }
                if (e.getCause().equals(EntityDamageEvent.DamageCause.STARVATION) && this.plugin.getConfig().getBoolean("Player.Disable-Damage")){
                    e.setCancelled(true);
                }
                if (e.getCause().equals(EntityDamageEvent.DamageCause.MAGIC) && this.plugin.getConfig().getBoolean("Player.Disable-Damage")){
                    e.setCancelled(true);
                }
                if (e.getCause().equals(EntityDamageEvent.DamageCause.LIGHTNING) && this.plugin.getConfig().getBoolean("Player.Disable-Damage")){
                    e.setCancelled(true);
                }
                // With the switch on, direct hits from other entities are cancelled, so players in
                // the hub cannot hurt each other or be hurt by mobs in melee.
                if (e.getCause().equals(EntityDamageEvent.DamageCause.ENTITY_ATTACK) && this.plugin.getConfig().getBoolean("Player.Disable-Damage")){
                    e.setCancelled(true);
                }
                if (e.getCause().equals(EntityDamageEvent.DamageCause.CONTACT) && this.plugin.getConfig().getBoolean("Player.Disable-Damage")){
                    e.setCancelled(true);
                }
                // Damage events raised with the CUSTOM cause are blocked in the hub as well.
                if (e.getCause().equals(EntityDamageEvent.DamageCause.CUSTOM) && this.plugin.getConfig().getBoolean("Player.Disable-Damage")){
                    e.setCancelled(true);
                }
                if (e.getCause().equals(EntityDamageEvent.DamageCause.SUFFOCATION) && this.plugin.getConfig().getBoolean("Player.Disable-Damage")){
                    e.setCancelled(true);
                }
            }
        }
    }
}
