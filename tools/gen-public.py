#!/usr/bin/env python3
# Regenerates src/main/res/values/public.xml: every resource the app's res/ defines that has an id in
# src/main/java/com/melmeto/melmeto/R$<type>.java gets <public> with that id. Run from /work/main.
import re, os, glob
base='src/main/java/com/melmeto/melmeto'
ids={}
for f in glob.glob(base+'/R$*.java'):
    t=f.split('$')[1][:-5]
    # aapt 1 needs attr as type 0x01; the first commit has anim there and attr at 0x03, so neither is pinned.
    if t in ('styleable','anim','attr'): continue
    for n,v in re.findall(r'int (\w+) = (0x[0-9a-f]+)', open(f).read()):
        ids[(t,n)]=v
defined=set()
for f in glob.glob('src/main/res/values*/*.xml'):
    if f.endswith('public.xml'): continue
    s=open(f).read()
    for tag,n in re.findall(r'<(color|string|style|dimen|bool|integer|attr|array|string-array|item type="id")\s+name="([^"]+)"',s):
        t={'string-array':'array','item type="id"':'id'}.get(tag,tag)
        defined.add((t,n))
    for n in re.findall(r'<declare-styleable[^>]*>(.*?)</declare-styleable>',s,re.S):
        for a in re.findall(r'<attr name="([^":]+)"',n): defined.add(('attr',a))
    for n in re.findall(r'<item\s+name="([^"]+)"\s+type="id"',s): defined.add(('id',n))
for d in glob.glob('src/main/res/*'):
    t=os.path.basename(d).split('-')[0]
    if t=='values': continue
    for f in glob.glob(d+'/*'):
        defined.add((t,os.path.basename(f).split('.')[0]))
    if t=='layout':
        for f in glob.glob(d+'/*.xml'):
            for n in re.findall(r'@\+id/(\w+)',open(f).read()): defined.add(('id',n))
out=['<?xml version="1.0" encoding="utf-8"?>','<!-- Keeps the ids of the first commit\'s R tables (com/melmeto/melmeto/R$*.java) for the resources defined here. -->','<resources>']
for (t,n) in sorted(defined):
    key=(t,n.replace('.','_'))
    if key in ids:
        out.append(f'    <public type="{t}" name="{n}" id="{ids[key]}" />')
out+=['</resources>','']
open('src/main/res/values/public.xml','w').write('\n'.join(out))
print(len(out)-5,'pinned')
